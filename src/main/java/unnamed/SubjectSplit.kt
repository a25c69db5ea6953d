package unnamed

import com.cydevex.compass.sharing.dto.ShareSubjectDto

/** A resource's share subjects split for the share sheet: the signed-in person, the owner, editors and viewers. */
data class SubjectSplit(
    val currentUser: ShareSubjectDto,
    val owner: ShareSubjectDto,
    val editors: List<ShareSubjectDto>,
    val viewers: List<ShareSubjectDto>
)
