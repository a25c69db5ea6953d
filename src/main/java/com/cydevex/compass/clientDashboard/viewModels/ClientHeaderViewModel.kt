/*
 * Supplies a dashboard header: the selected deal owner's avatar URL, a greeting string chosen by
 * time of day, a formatted date, and the user's first name. The init block subscribes to the user
 * Observable. When the user is null, the name is empty and tooltipEvent fires. The subscription is
 * kept in subscriptions and disposed in onCleared.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.data.entities.ClientDeal
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent
import java.util.Calendar
import snail.Observable
import unnamed.BaseViewModel
import unnamed.Disposable
import androidx.lifecycle.MutableLiveData
import unnamed.formatDate

class ClientHeaderViewModel(
    selectedDeal: LiveData<ClientDeal?>,
    val shouldShowTooltip: LiveData<Boolean>,
    user: Observable<User?>
) : BaseViewModel() {

    private val subscriptions = mutableListOf<Disposable>()

    /**
     * Read once at construction, so date and greeting reflect creation time and do not advance
     * while the ViewModel lives.
     */
    private val calendar = Calendar.getInstance()

    val avatarUrl: LiveData<String?> = selectedDeal.map { it?.owner?.avatarURL }

    val tooltipEvent = SingleLiveEvent<Boolean>()

    val date: String = formatDate(calendar.timeInMillis)
    val userName = MutableLiveData("")

    init {
        // The returned Disposable is stored so onCleared can end the subscription.
        subscriptions += run {
            user.subscribe(onNext = {
                userName.value = it?.firstName.orEmpty()
                if (it == null) {
                    tooltipEvent.value = true
                }
            })
        }
    }

    public override fun onCleared() {
        // Disposing first stops user emissions from writing to userName or tooltipEvent after
        // clearing.
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }

    /**
     * Hours 4 to 11 give morning. From 12:00 through 17:29 gives afternoon. For example 17:30 and
     * 03:00 both give evening.
     */
    fun getGreetingResId(): Int =
        when {
            calendar[Calendar.HOUR_OF_DAY] in 4..11 -> {
                R.string.good_morning
            }
            calendar[Calendar.HOUR_OF_DAY] in 12..16 ||
                    calendar[Calendar.HOUR_OF_DAY] == 17 && calendar[Calendar.MINUTE] < 30 -> {
                R.string.good_afternoon
            }
            else ->  R.string.good_evening
        }
}
