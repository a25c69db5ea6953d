package unnamed

import com.cydevex.compass.sharing.dto.ShareBarRequestDto
import com.cydevex.compass.sharing.dto.ShareSubjectDto

/** A share bar's host hears the bar's taps: the bar, one of its avatars ([index]) or its overflow count. */
interface ShareBarListener {
    fun onShareBarClick(requestDto: ShareBarRequestDto, subjectDtos: List<ShareSubjectDto>)
    fun onAvatarClick(requestDto: ShareBarRequestDto, subjectDtos: List<ShareSubjectDto>, index: Int)
    fun onOverflowClick(requestDto: ShareBarRequestDto, subjectDtos: List<ShareSubjectDto>)
}
