package unnamed

/** Told the position of the radio row that was tapped. */
interface OnRadioItemClickListener {
    fun onItemClick(position: Int)
}
