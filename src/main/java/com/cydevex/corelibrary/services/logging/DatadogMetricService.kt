/*
 * Queues metric records in a thread-safe queue and sends them as one batch through the aggregation
 * service once ten are waiting.
 */
package com.cydevex.corelibrary.services.logging

import apiv3.gen.mobileaggregation.api.metricdata.MetricData
import apiv3.gen.mobileaggregation.api.trackmetricdatarequest.TrackMetricDataRequest
import com.cydevex.corelibrary.services.sirius.SiriusAggregation
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.ConcurrentLinkedQueue

class DatadogMetricService(private val mobileAggregationService: SiriusAggregation) : MetricService {

    private val pendingMetrics = ConcurrentLinkedQueue<MetricData>()

    override fun trackMetric(metricData: MetricData) {
        pendingMetrics.add(metricData)

        if (pendingMetrics.size >= 10) { // 10 or more items in queue
            synchronized(this) {
                // Rechecked under the lock so that threads crossing the threshold together do not
                // each send a batch.
                if (pendingMetrics.size >= 10) {
                    val trackMetricDataRequest = TrackMetricDataRequest()
                    // Polls until empty, so one batch may hold more than ten.
                    trackMetricDataRequest.dataList = generateSequence { pendingMetrics.poll() }.toList()
                    // Responses and errors are both discarded.
                    mobileAggregationService.trackMetricData(trackMetricDataRequest).subscribe(Dispatchers.IO, onNext = { }, onError = { })
                }
            }
        }
    }
}
