/*
 * Holds eleven category grades for a school as a serializable model. Each property is an optional
 * RatingGrade that is read and written through RatingGrade.GradeLookup.GradeSerializer, and the
 * class hands its own generated serializer to Model when it is constructed.
 */
package apiv3.gen.school

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
public class Ratings : Model<Ratings>(Companion.serializer()), JavaIoSerializable {
    /**
     * Every grade starts as null, so a category missing from the input stays null; all eleven
     * properties use this same serializer.
     */
    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    public var academics: RatingGrade? = null

    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    public var administration: RatingGrade? = null

    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    public var diversity: RatingGrade? = null

    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    public var extracurricular: RatingGrade? = null

    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    public var facilities: RatingGrade? = null

    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    public var food: RatingGrade? = null

    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    public var outcomes: RatingGrade? = null

    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    public var overall: RatingGrade? = null

    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    public var safety: RatingGrade? = null

    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    public var sports: RatingGrade? = null

    @Serializable(with = RatingGrade.GradeLookup.GradeSerializer::class)
    public var teachers: RatingGrade? = null

    /**
     * The serialization plugin attaches serializer() to this companion, and the class header calls
     * it to pass the serializer to Model.
     */
    public companion object
}
