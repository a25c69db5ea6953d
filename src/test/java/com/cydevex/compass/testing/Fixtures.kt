package com.cydevex.compass.testing

import com.cydevex.corelibrary.services.ab.interfaces.FeatureKey
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put
import unnamed.RemoteFeatureFlags

/** The agent Al (a1): a verified person with an agent profile. */
const val AGENT_AL = """{"personId":"a1","firstName":"Al","roles":["Verified"],"profile":{"agent":{}}}"""

fun JsonArrayBuilder.agentAl() = add(Json.parseToJsonElement(AGENT_AL))

/** The agent Ann (a1) of the Me tab's screens: verified, with an e-mail, in the New York region. */
const val AGENT_ANN = """{"personId":"a1","firstName":"Ann","lastName":"Agent","email":"ann@example.com","roles":["Verified"],"selectedRegionId":"nyc"}"""

/** A deal of [ownerId]'s. */
fun JsonArrayBuilder.deal(id: String, name: String, type: String = "BUY", ownerId: String = "a1") =
    addJsonObject { put("id", id); put("name", name); put("type", type); put("ownerId", ownerId) }

/** A contact of [ownerId]'s, with what [more] adds. */
fun JsonArrayBuilder.contact(id: String, firstName: String, lastName: String, ownerId: String = "a1", more: JsonObjectBuilder.() -> Unit = {}) =
    addJsonObject { put("id", id); put("ownerId", ownerId); put("firstName", firstName); put("lastName", lastName); more() }

/** Ada (p1), a client with an e-mail. */
const val ADA = """{"personId":"p1","firstName":"Ada","email":"ada@example.com"}"""

/** The deal d1 "Ada buys" of the agent Bea (p2), whose client is Ada (p1). */
const val DEAL_D1 = """{"id":"d1","name":"Ada buys","type":"BUY","clientIds":["p1"],"clientStates":{"p1":1},"ownerId":"p2"}"""

/** The client Ada (p1) and her agent Bea (p2), and their deal d1 (the "people" and "deals" of a data file). */
const val CLIENT_ADA = """"people":[{"personId":"p1","firstName":"Ada"},{"personId":"p2","firstName":"Bea","lastName":"Agent"}],
    "deals":[$DEAL_D1]"""

/** The deal d1's collection "Brooklyn lofts" (b1), Bea's, shared with Ada. */
const val BOARD_B1 = """{"id":"b1","name":"Brooklyn lofts","dealId":"d1","owner":{"entityId":"p2"},"boardCollaboratorIds":["p1"]}"""

/** A listing of the stand-in: a [type] at [number] [street], New York, NY 10001, listed at [price]. */
fun listing(sha: String, number: String, street: String, price: Int = 500000, type: Int = 2) =
    """{"listingIdSHA":"$sha","listingType":$type,"price":{"listed":$price},
       "location":{"streetNumber":"$number","street":"$street","city":"New York","state":"NY","zipCode":"10001","latitude":40.75,"longitude":-73.99}}"""

/** Turns the A/B feature [key] on with [variables], as the A/B provider does; [AppDriver.stop] turns it off. */
fun feature(key: FeatureKey, variables: Map<String, Any?> = emptyMap()) =
    RemoteFeatureFlags.instance.setFeatures(mapOf(key.getValue() to variables))

/** An [AppDriver] on [data] with the client dashboard (CLIENT_DASHBOARD_M0) on. */
fun clientDashboard(data: String) = AppDriver(data).also { feature(FeatureKey.CLIENT_DASHBOARD_M0) }
