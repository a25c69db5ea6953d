package com.cydevex.compass.sharing.enums

/** The access a person or team (a share subject) has to a shared resource, from none up to owner. */
enum class ShareSubjectRole {
    NONE,
    VIEWER,
    COLLABORATOR,
    EDITOR,
    CO_OWNER,
    OWNER,
    /** The subject holds different access on the resources shared together. */
    ACCESS_VARIES
}
