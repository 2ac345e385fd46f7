// Stand-in for Firebase components' Qualified: a type under a qualifier (such as the executor kind).
package com.google.firebase.components

class Qualified<T>(val qualifier: Class<*>, val type: Class<T>) {
    override fun equals(other: Any?) = other is Qualified<*> && other.qualifier == qualifier && other.type == type

    override fun hashCode() = 31 * qualifier.hashCode() + type.hashCode()
}
