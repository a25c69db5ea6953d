package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

/**
 * A class erases to itself and a type parameter to a bound's erasure, while any other classifier
 * throws. Each bound is cast to KTypeImpl, so any other KType implementation throws
 * ClassCastException.
 */
fun KClassifier.jvmErasure(): KClass<*> =
    when (this) {
        is KClass<*> -> this
        is KTypeParameter ->
            // Type parameters can have multiple upper bounds. Prefer the first one that is a class,
            // then fall back to the first bound, and finally to Any.
            upperBounds.firstOrNull {
                // Interfaces and annotation classes are skipped when looking for a class bound
                val classDescriptor =
                    (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE &&
                    classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            }?.jvmErasureOfType()
                ?: upperBounds.firstOrNull()?.jvmErasureOfType()
                ?: Any::class
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }

/**
 * A type whose classifier is null throws instead of being erased.
 */
fun KType.jvmErasureOfType(): KClass<*> =
    classifier?.jvmErasure()
        ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
