/*
 * Pairs an optional ascending flag with an optional sortable field for ordering qualified leads;
 * both default to null.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsservice

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class QualifiedLeadsOrderBy(
  var orderAsc: Boolean? = null,
  var orderBy: QualfiedLeadsSortableFields? = null
) : Model<QualifiedLeadsOrderBy>(serializer()), JavaIoSerializable
