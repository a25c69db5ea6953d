package com.cydevex.uilibrary.providers

import unnamed.BaseFileProvider

/**
 * Adds no behavior of its own; everything comes from BaseFileProvider.
 */
class CompassFileProvider : BaseFileProvider()
