package com.cydevex.compass.qualifiedLeads.views

/**
 * The choices of the lead form's rows. The form keeps a row's choice as its position in these
 * lists: "Custom" takes the label typed next to it, "State" is the address's no-state entry, and
 * a contact method's "has responded" is "Yes" when its verification flag is reliable.
 */
object LeadFieldOptions {
    private val addressLabels = arrayOf("Home", "Work", "Other", "Custom")
    private val emailLabels = arrayOf("Work", "Personal", "Other", "Custom")
    private val respondedOptions = arrayOf("No", "Yes")
    private val phoneLabels = arrayOf("Mobile", "Work", "Home", "Custom")
    private val socialLabels = arrayOf("Facebook", "Twitter", "LinkedIn", "Instagram", "Custom")
    private val states = arrayOf(
        "State", "AL", "AK", "AZ", "AR", "CA", "CO", "CT", "DE", "DC", "FL", "GA", "HI", "ID", "IL",
        "IN", "IA", "KS", "KY", "LA", "ME", "MD", "MA", "MI", "MN", "MS", "MO", "MT", "NE", "NV",
        "NH", "NJ", "NM", "NY", "NC", "ND", "OH", "OK", "OR", "PA", "RI", "SC", "SD", "TN", "TX",
        "UT", "VT", "VA", "WA", "WV", "WI", "WY"
    )
    private val websiteLabels = arrayOf("Personal", "Work", "Blog", "Custom")

    fun addressLabels(): Array<String> = addressLabels

    fun emailLabels(): Array<String> = emailLabels

    fun respondedOptions(): Array<String> = respondedOptions

    fun phoneLabels(): Array<String> = phoneLabels

    fun socialLabels(): Array<String> = socialLabels

    fun states(): Array<String> = states

    fun websiteLabels(): Array<String> = websiteLabels
}
