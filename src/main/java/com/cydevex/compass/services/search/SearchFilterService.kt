package com.cydevex.compass.services.search

import unnamed.SearchApi
import unnamed.SearchFilterProvider

/** The search filters over the search API. Nothing in the app asks it for filters yet. */
class SearchFilterService(val searchApi: SearchApi) : SearchFilterProvider
