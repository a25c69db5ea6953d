/*
 * Three presentation choices: a dialog, a bottom flier, or a new page.
 */
package com.cydevex.uilibrary.views

enum class DisplayOptions {
    Dialog,
    BottomFlier,
    NewPage;
}
