// Stand-in for the host editor's entity store, in memory.
package com.jetbrains.rhizomedb

import kotlin.reflect.KMutableProperty1

abstract class Entity
private val live = mutableMapOf<Entity, EntityType<*>>()
open class EntityType<E : Entity>(val create: () -> E) {
  fun all() = live.filterValues { it == this }.keys.map { it as E }
}
fun Entity.exists() = this in live
open class ChangeScope {
  fun <E, T> set(entity: E, attribute: KMutableProperty1<E, T>, value: T) = attribute.set(entity, value)
  fun <E : Entity> new(type: EntityType<E>, init: E.() -> Unit) = type.create().apply(init).also { live[it] = type }
}
fun change(body: ChangeScope.() -> Unit) = ChangeScope().body()
