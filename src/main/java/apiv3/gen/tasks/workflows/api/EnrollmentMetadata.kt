package apiv3.gen.tasks.workflows.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Information regarding the way an item was enrolled into a workflow
 **/
@Serializable
class EnrollmentMetadata(

  /** Enrollment’s ID **/
  var enrollmentId: String? = null,

  var resourceId: String? = null,

  var resourceType: WorkflowResourceType? = null,

  var userId: String? = null,

  var workflowId: String? = null,

  var workflowTitle: String? = null
) : Model<EnrollmentMetadata>(serializer()), JavaIoSerializable
