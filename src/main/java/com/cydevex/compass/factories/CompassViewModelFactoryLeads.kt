package com.cydevex.compass.factories

import com.cydevex.compass.qualifiedLeads.viewModels.LeadInfoViewModel
import com.cydevex.compass.repo.AboutLeadsRepository
import com.cydevex.compass.usecases.AboutLeadsUseCase

// CompassViewModelFactory's builders for the qualified lead view models, apart from the class so
// that they compile with those view models (the edit lead form's in CompassViewModelFactoryLeadsEdit).

fun CompassViewModelFactory.aboutLeadsUseCase(): AboutLeadsUseCase =
    AboutLeadsUseCase(AboutLeadsRepository(dataProvider.createLeadsApi()))

fun CompassViewModelFactory.leadInfoViewModel(): LeadInfoViewModel {
    return LeadInfoViewModel(aboutLeadsUseCase = aboutLeadsUseCase())
}
