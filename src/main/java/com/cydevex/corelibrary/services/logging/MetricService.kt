package com.cydevex.corelibrary.services.logging

import apiv3.gen.mobileaggregation.api.metricdata.MetricData

/** Takes the app's metric samples and reports them. */
interface MetricService {
    fun trackMetric(metricData: MetricData)
}
