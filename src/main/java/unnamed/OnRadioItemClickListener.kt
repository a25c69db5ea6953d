package unnamed

/** Told the position of the row tapped in a radio selection sheet. */
interface OnRadioItemClickListener {
    fun onItemClick(position: Int)
}
