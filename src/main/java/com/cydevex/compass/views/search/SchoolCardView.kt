/*
 * Renders one school as a tappable white card with the name, a public or private label, a grade
 * range, a rating line and a button to add the school to or remove it from a search. setSchoolInfo
 * picks one data source, preferring the SchoolInfoEntity over the School. It fills the views
 * through shared setters that also switch the divider and the rating line on or off. Tapping the
 * card passes the school's rating URL to the callback given to setSchoolInfo. The add or remove
 * button is driven separately by the caller through its own setters.
 */
package com.cydevex.compass.views.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import apiv3.gen.schoolservice.schoolservice.GradesOffered
import apiv3.gen.schoolservice.schoolservice.GreatSchoolsType
import apiv3.gen.schoolservice.schoolservice.LocationType
import apiv3.gen.schoolservice.schoolservice.School
import apiv3.gen.schoolservice.schoolservice.SchoolInfoEntity
import com.cydevex.compass.R
import unnamed.LayoutSchoolCardBinding
import unnamed.NumberUtils
import unnamed.SchoolInfoItem

class SchoolCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr)
{
    private val binding: LayoutSchoolCardBinding

    private var schoolInfo: SchoolInfoItem? = null

    private var cardClickListener: ((String) -> Unit)? = null

    init
    {
        // The layout is attached to this view, and the card itself gets the background, 16dp
        // padding on every side and 4dp elevation.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_school_card, this, true)
        this.isClickable = true
        this.setBackgroundResource(R.drawable.rounded_rectangle_white)
        val paddingPx = this.resources.getDimensionPixelOffset(R.dimen.dimen_16dp)
        this.setPadding(paddingPx, paddingPx, paddingPx, paddingPx)
        this.elevation = this.resources.getDimensionPixelOffset(R.dimen.dimen_4dp).toFloat()
    }

    private fun setTitle(title: String?)
    {
        binding.schoolName.text = title
    }

    /**
     * A null type hides both the label and the divider; any type other than PRIVATE is shown as
     * public.
     */
    private fun setType(type: GreatSchoolsType?)
    {
        if (type != null)
        {
            binding.schoolType.visibility = View.VISIBLE
            binding.schoolType.text = if (type == GreatSchoolsType.PRIVATE)
            {
                binding.schoolType.context.getString(R.string.private_school)
            } else
            {
                binding.schoolType.context.getString(R.string.public_school)
            }
            binding.divider.visibility = View.VISIBLE
        } else
        {
            binding.schoolType.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
    }

    private fun setGradesOffered(gradesOffered: GradesOffered?)
    {
        // Pre-kindergarten wins over kindergarten, which wins over the numeric fromGrade. For
        // example, kindergarten true with toGrade 5 gives the kindergarten text followed by " -
        // 5".
        val fromGradeValue = if (gradesOffered?.preKindergarten == true)
        {
            context.getString(R.string.pre_kindergarten)
        } else if (gradesOffered?.kindergarten == true)
        {
            context.getString(R.string.kindergarten)
        } else
        {
            gradesOffered?.fromGrade?.toString()
        }
        val toGradeValue = gradesOffered?.toGrade

        // With no start grade the range is hidden even if toGrade is set. The divider is hidden
        // too, overriding what setType chose, because both callers run setType first.
        if (fromGradeValue.isNullOrEmpty())
        {
            binding.gradesOffered.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else
        {
            binding.gradesOffered.visibility = View.VISIBLE
            val gradeBuilder = StringBuilder(fromGradeValue)
            if (toGradeValue != null)
            {
                gradeBuilder.append(" - $toGradeValue")
            }
            binding.gradesOffered.text = gradeBuilder
        }

    }

    private fun setSchoolInfoEntity(entity: SchoolInfoEntity)
    {
        setTitle(entity.name)
        setType(entity.greatSchoolsType)
        setGradesOffered(entity.gradesOffered)
        // Only entities whose type is SCHOOL show the rating line.
        setRating(entity.type == LocationType.SCHOOL, NumberUtils.toInt(entity.greatSchoolsRating))
        // Runs after setRating, so a null URL hides the rating line that setRating has just shown.
        setGreatSchoolsURL(entity.greatSchoolsUrl)
    }

    private fun setGreatSchoolsURL(url: String?)
    {
        if (url != null)
        {
            // The lambda reads cardClickListener at click time, so assigning it later in
            // setSchoolInfo still takes effect.
            setOnClickListener { cardClickListener?.invoke(url) }
        } else
        {
            binding.greatSchoolsRating.visibility = View.GONE
            setOnClickListener(null)
        }

    }

    private fun setSchool(school: School)
    {
        setTitle(school.name)
        setType(school.greatSchoolsType)
        setGradesOffered(school.gradesOffered)
        // Here the URL is set before setRating(true), so the rating line stays visible even when
        // the URL is null.
        setGreatSchoolsURL(school.greatSchoolsUrl)
        setRating(true, NumberUtils.toInt(school.greatSchoolsRating))
    }

    fun setRating(showsRating: Boolean, rating: Int)
    {
        binding.greatSchoolsRating.visibility = if (showsRating) View.VISIBLE else View.GONE
        binding.greatSchoolsRating.text =
                if (rating == 0)
                {
                    binding.greatSchoolsRating.context.getString(R.string.greatschools_no_rating)

                } else
                {
                    binding.greatSchoolsRating.context.getString(R.string.greatschools_rating, rating)
                }
    }

    fun setModifySearchVisible(modifySearchVisible: Boolean)
    {
        binding.modifySearchButton.visibility = if (modifySearchVisible)
        {
            View.VISIBLE
        } else
        {
            View.GONE
        }
    }

    fun setModifySearchClickListener(clickListener: OnClickListener)
    {
        binding.modifySearchButton.setOnClickListener(clickListener)
    }

    fun setSchoolAddedToSearch(schoolAddedToSearch: Boolean)
    {
        binding.modifySearchButton.text =
                if (schoolAddedToSearch)
                {
                    binding.modifySearchButton.context.getString(R.string.remove_from_search)
                } else
                {
                    binding.modifySearchButton.context.getString(R.string.add_to_search)
                }
    }

    fun setSchoolInfo(schoolInfo: SchoolInfoItem, onCardClicked: ((String) -> Unit))
    {
        this.schoolInfo = schoolInfo

        // When neither source is present nothing is rebound, so the card keeps whatever text it
        // showed before.
        if (schoolInfo.schoolInfoEntity != null)
        {
            setSchoolInfoEntity(schoolInfo.schoolInfoEntity)
        } else if (schoolInfo.school != null)
        {
            setSchool(schoolInfo.school)
        }

        setModifySearchVisible(schoolInfo.modifySearchVisible)

        this.cardClickListener = onCardClicked

    }
}
