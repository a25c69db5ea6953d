package com.cydevex.router.models.nav

// Marker interface for fragment nav data.
interface NavData
