package com.cydevex.compass.factories

import com.cydevex.compass.repo.ContactsSmsRepo
import com.cydevex.compass.usecases.ContactsSmsUseCase
import com.cydevex.compass.viewmodels.contacts.ContactsSmsViewModel
import unnamed.SmsSharedViewModel

// CompassViewModelFactory's builders for the SMS conversation screens, apart from the class so that
// they compile with those view models.

/** A new view model per call, over the app's database (the device's copy of the conversations). */
fun CompassViewModelFactory.contactsSmsViewModel() = ContactsSmsViewModel(
    networkBroadcastReceiverService = coreLibraryFactory.apiServices.broadcastReceiver,
    compassDb = compassRoomDb,
    contactsSmsUseCase = ContactsSmsUseCase(
        sessionManager,
        compassRoomDb,
        ContactsSmsRepo(
            dataProvider.createContactsSmsService(),
            dataProvider.createNotificationPhonenumberService(),
            dataProvider.createUpdateBrokerService()
        )
    )
)

fun CompassViewModelFactory.smsSharedViewModel() = SmsSharedViewModel()
