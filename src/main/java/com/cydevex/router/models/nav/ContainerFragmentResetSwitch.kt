/*
 * Declares a single no-argument reset() callback for implementers.
 */
package com.cydevex.router.models.nav

interface ContainerFragmentResetSwitch {

    fun reset()
}
