package com.google.mlkit.common.model;

/** Stand-in for ML Kit's RemoteModel: a model that would be downloaded. */
public abstract class RemoteModel {
}
