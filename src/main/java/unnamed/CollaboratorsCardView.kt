/*
 * Builds a collection card with Anko and fills it in from data. createView builds the view tree
 * and assigns every lateinit view field plus viewContext, so it must run before bindViewModel,
 * buildSharedWithText or bindBuildings. The top area stacks a single empty-collection placeholder
 * and a two-image row in the same space, and the bind methods switch their visibility.
 * bindViewModel shows a shared collection with its image URLs, title and collaborators, while
 * bindBuildings shows the first buildings' thumbnails under a fixed title and hides the
 * collaborators line. Both bind methods use the same rule for the left image, right image and "+
 * N" overlay.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding

import com.cydevex.compass.R
import com.cydevex.corelibrary.constants.Size
import com.cydevex.uilibrary.extensions.loadImage

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.centerInParent
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.margin
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent

class CollaboratorsCardView : AnkoComponent<Any>{

    /**
     * Holds the root returned by createView, assigned only after the whole tree is built.
     */
    lateinit var parent: View

    lateinit var title: TextView
    private lateinit var collaborators: TextView
    /**
     * Horizontal row holding the left image, the spacer and the right image with its overlay.
     */
    private lateinit var doubleBlankImage : View
    /**
     * Placeholder image with the centred empty-collection message, drawn in the same area as
     * doubleBlankImage.
     */
    private lateinit var singleBlankImage : View
    private lateinit var leftHouseImage : ImageView
    private lateinit var rightHouseImage : ImageView
    /**
     * Dimmed layer over the right image that carries multipleLabel; it is hidden unless more than
     * two buildings are bound.
     */
    private lateinit var multipleOverlay : View

    private lateinit var multipleLabel : TextView
    /**
     * Captured from ui.ctx in createView and used for every string lookup in the bind methods.
     */
    private lateinit var viewContext : Context

    /**
     * isSingleBlank picks either the placeholder or the two-image row. With buildingCount of zero,
     * the images and overlay are left as they were.
     */
    fun bindViewModel(viewModel : CollaboratorsViewModel){
        doubleBlankImage.visibility = if(viewModel.isSingleBlank) View.GONE else View.VISIBLE
        singleBlankImage.visibility = if(viewModel.isSingleBlank) View.VISIBLE else View.GONE
        if(viewModel.buildingCount > 0){
            // getOrElse supplies an empty string when imageUrls holds fewer entries than
            // buildingCount, and empty_image is passed as the fallback drawable.
            leftHouseImage.loadImage(viewModel.imageUrls.getOrElse(0) {""}, R.drawable.empty_image)
            if(viewModel.buildingCount > 1){
                rightHouseImage.loadImage(viewModel.imageUrls.getOrElse(1) {""}, R.drawable.empty_image)
                if(viewModel.buildingCount > 2){
                    multipleOverlay.visibility = View.VISIBLE
                    // The label counts every building but the first. For example, buildingCount 5
                    // gives "+ 4".
                    multipleLabel.text = String.format("+ %d", viewModel.buildingCount - 1)
                }else{
                    multipleOverlay.visibility = View.GONE
                }
            }else{
                // With exactly one building, the right slot shows the empty_image drawable and the
                // overlay is hidden.
                rightHouseImage.imageResource = R.drawable.empty_image
                multipleOverlay.visibility = View.GONE
            }
        }

        title.text = viewModel.collection.name
        // The collaborators text is only written when the list is non-empty. This method does not
        // change that view's visibility.
        if(viewModel.collaborators.isNotEmpty()){
            collaborators.text = buildSharedWithText(viewModel)
        }
    }

    /**
     * Starts with the first collaborator's display name, or "" if there is none. For three
     * collaborators, the additional_collaborators string formatted with 2 is appended, and the
     * result is wrapped in the shared_with string.
     */
    fun buildSharedWithText(viewModel: CollaboratorsViewModel)  :String{
        var collaboratorsText = viewModel.collaborators.firstOrNull()?.displayName ?: ""
        if(viewModel.collaborators.size > 1){
            collaboratorsText += viewContext.getString(R.string.additional_collaborators, viewModel.collaborators.size - 1)
        }
        return viewContext.getString(R.string.shared_with, collaboratorsText)
    }

    /**
     * Always shows the two-image row and never the placeholder, whatever the list size.
     */
    fun bindBuildings(buildings: List<ProcessedBuilding>){
        singleBlankImage.visibility = View.GONE
        doubleBlankImage.visibility = View.VISIBLE
        val buildingCount = buildings.size

        if(buildingCount > 0){
            // Takes the first media item's thumbnail URL passed through
            // withSize(Size.NoCrop640x480). It falls back to "" when buildingMedia is null or
            // empty, or when that thumbnail is null.
            val url = buildings[0].buildingMedia?.firstOrNull()?.thumbnailURL?.withSize(Size.NoCrop640x480) ?: ""
            leftHouseImage.loadImage(url, R.drawable.empty_image)

            if(buildingCount > 1){
                val rightUrl = buildings[1].buildingMedia?.firstOrNull()?.thumbnailURL?.withSize(Size.NoCrop640x480) ?: ""
                rightHouseImage.loadImage(rightUrl, R.drawable.empty_image)

                if(buildingCount > 2){
                    multipleOverlay.visibility = View.VISIBLE
                    // This follows the same rule as bindViewModel. For example, three buildings
                    // give "+ 2".
                    multipleLabel.text = String.format("+ %d", buildingCount - 1)
                }else{
                    multipleOverlay.visibility = View.GONE
                }
            }else{
                rightHouseImage.imageResource = R.drawable.empty_image
                multipleOverlay.visibility = View.GONE
            }
        }

        // Uses a fixed title instead of a collection name, and hides the collaborators line
        // entirely.
        title.text = viewContext.getString(R.string.all_saved_buildings)
        collaborators.visibility = View.GONE
    }

    /**
     * Each lateinit field is assigned while its view is created. Calling a bind method before this
     * runs throws UninitializedPropertyAccessException.
     */
    override fun createView(ui: AnkoContext<Any>): View {
        val view = with(ui) {
            verticalLayout {
                viewContext = ui.ctx
                backgroundColor = ColorPalette.cardColor
                layoutParams = LinearLayout.LayoutParams(wrapContent, wrapContent).apply {
                    bottomMargin = dip(16)
                }
                verticalLayout {
                    backgroundResource = R.drawable.listing_card_selector
                    layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
                    // This RelativeLayout overlaps the placeholder and the two-image row inside
                    // one 128dp-high area.
                    relativeLayout {
                        // Placeholder with the empty-collection message
                        relativeLayout {
                            imageView {
                                imageResource = R.drawable.empty_image
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }.layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)

                            textView {
                                textResource = R.string.empty_collection_card_message
                                typeface = FontFactory.typeface(ui.ctx)
                                textSize = 14f
                                textColor = ColorPalette.secondaryColor
                            }.lparams(wrapContent, wrapContent) {
                                centerInParent()
                            }
                        }.apply {
                            layoutParams = RelativeLayout.LayoutParams(matchParent, wrapContent)
                            singleBlankImage = this
                        }
                        linearLayout {
                            orientation = LinearLayout.HORIZONTAL
                            imageView {
                                leftHouseImage = this
                                scaleType = ImageView.ScaleType.CENTER_CROP
                            }.layoutParams = LinearLayout.LayoutParams(0, matchParent, 0.495f)
                            // Zero-width spacer whose 0.01 weight leaves a thin gap between the
                            // two images.
                            view().layoutParams = LinearLayout.LayoutParams(dip(0), wrapContent, 0.01f)
                            relativeLayout {
                                imageView {
                                    rightHouseImage = this
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                }.layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)

                                // Dimmed overlay over the right image with the "+ N" label
                                relativeLayout {
                                    multipleOverlay = this
                                    verticalLayout {
                                        backgroundColor = ColorPalette.secondaryColor
                                        // A semi-transparent secondaryColor fill that dims the
                                        // right image under the "+ N" label.
                                        alpha = 0.5f
                                    }.layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
                                    verticalLayout {
                                        textView {
                                            multipleLabel = this
                                            textSize = 30f
                                            typeface = FontFactory.typeface(ui.ctx)
                                            textColor = Color.WHITE
                                        }.lparams(wrapContent, wrapContent) {
                                            gravity = Gravity.CENTER
                                        }
                                        gravity = Gravity.CENTER
                                    }.layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
                                    // Starts hidden so the label only appears after a bind call
                                    // with more than two buildings.
                                    visibility = View.INVISIBLE
                                }.layoutParams = RelativeLayout.LayoutParams(matchParent, matchParent)
                            }.layoutParams = LinearLayout.LayoutParams(0, matchParent, 0.495f)
                        }.apply {
                            doubleBlankImage = this
                        }
                    }.lparams(matchParent, dip(128)) {
                        topMargin = dip(2)
                        // verticalMargin sets both the top and bottom margins to 2dp, which
                        // includes the topMargin just assigned.
                        verticalMargin = dip(2)
                    }


                    verticalLayout {
                        linearLayout {
                            orientation = LinearLayout.HORIZONTAL
                            verticalLayout {
                                textView {
                                    textSize = 16f
                                    textColor = Color.BLACK
                                    // Together with END ellipsizing and maxLines 1, this keeps a
                                    // long title on one line, cut off with an ellipsis.
                                    setHorizontallyScrolling(true)
                                    ellipsize = TextUtils.TruncateAt.END
                                    maxLines = 1
                                    typeface = FontFactory.typeface(ui.ctx)
                                }.apply {
                                    title = this
                                }.lparams(wrapContent, wrapContent) {
                                    topMargin = dip(16)
                                    leftMargin = dip(16)
                                }

                                linearLayout {
                                    gravity = Gravity.CENTER_VERTICAL
                                    textView {
                                        textSize = 12f
                                        textColor = ColorPalette.tertiaryColor
                                        setHorizontallyScrolling(true)
                                        ellipsize = TextUtils.TruncateAt.END
                                        maxLines = 1
                                        typeface = FontFactory.typeface(ui.ctx)
                                    }.apply {
                                        collaborators = this
                                    }

                                }.lparams(wrapContent, wrapContent) {
                                    topMargin = dip(8)
                                    leftMargin = dip(16)
                                }
                            }.layoutParams = LinearLayout.LayoutParams(dip(0), wrapContent, 0.65f)
                        }
                    }.lparams(matchParent, dip(80))
                }.lparams(wrapContent, wrapContent) {
                    margin = dip(1)
                }
            }
        }
        // Kept in parent so callers can reach the root view after creation.
        parent = view
        return view
    }

    companion object

}
