package io.realm;

/** Stand-in for Realm's RealmObject: the base class of the rows a Realm stores. */
public abstract class RealmObject {
}
