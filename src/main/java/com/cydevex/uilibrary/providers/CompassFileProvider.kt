package com.cydevex.uilibrary.providers

import androidx.core.content.FileProvider

/**
 * Adds no behavior of its own; everything comes from FileProvider.
 */
class CompassFileProvider : FileProvider()
