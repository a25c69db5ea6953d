package apiv3.gen.cma.cmamodels

import apiv3.Model
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.people.api.person.Person
import apiv3.gen.trendchart.trendchartservice.DisclaimerResponse
import apiv3.gen.trendchart.trendchartservice.XYChartItem
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields default to null, so a payload missing any of them still decodes with that property
 * left null. The generated serializer is handed to Model typed on Cma itself, and
 * JavaIoSerializable lets instances also go through java.io serialization. Map keys in the chart
 * and metrics maps are arbitrary strings.
 */
@Serializable
class Cma(
    public var agentInputs: AgentInputs? = null,
    /**
     *  List of agents attached to the report
     **/
    public var agents: List<Person>? = null,
    public var aiInputs: AIInputs? = null,
    /**
     *  List of people attached to the report
     **/
    public var clients: List<Contact>? = null,
    /**
     *  Id of the Comparable Market Analysis
     **/
    public var cmaId: String? = null,
    /**
     *  Listings used to generate the CMA
     **/
    public var compListings: List<ProcessedListing>? = null,
    public var compsBuilderInputs: CompsBuilderInputs? = null,
    /**
     *  Market Report charts information
     **/
    public var marketReportChartsItems: Map<String, List<XYChartItem>>? = null,
    /**
     *  Market Report disclaimer information
     **/
    public var marketReportDisclaimer: DisclaimerResponse? = null,
    /**
     *  Market Report metrics information
     **/
    public var marketReportMetricsItems: Map<String, List<XYChartItem>>? = null,
    /**
     *  Meta Data
     **/
    public var metadata: Metadata? = null,
    /**
     *  Owner of the Comparable Market Analysis
     **/
    public var owner: Person? = null,
    /**
     *  The subject property from whom the whole CMA is based on.
     **/
    public var subjectProperty: ProcessedListing? = null,
    /**
     *  Version of the Comparable Market Analysis
     **/
    public var version: String? = null
) : Model<Cma>(Cma.serializer()), JavaIoSerializable {}
