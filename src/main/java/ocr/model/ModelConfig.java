/*
 * Describes a model by id, name and path as an abstract value type with an abstract builder. The
 * create method fills a builder and returns it without building, so callers must still call build
 * to get a ModelConfig.
 */
package ocr.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.support.annotation.KeepAnnotation;

@KeepAnnotation
public abstract class ModelConfig {

    public ModelConfig() {

    }

    @KeepAnnotation
    public static abstract class Builder{

        @KeepAnnotation
        public abstract Builder setModelId(String modelId);

        @KeepAnnotation
        @NonNull
        public abstract Builder setModelName(@NonNull String modelName);

        @KeepAnnotation
        @NonNull
        public abstract Builder setModelPath(@NonNull String modelPath);

        @KeepAnnotation
        @NonNull
        public abstract ModelConfig build();

    }

    public abstract String getModelName();

    public abstract String getModelPath();

    public abstract String getModelId();

    @KeepAnnotation
    @NonNull
    public static Builder create(@NonNull String modelId, @Nullable String modelName, @NonNull String modelPath){
        ModelConfig.Builder builder=new ModelConfigBuilderImpl();
        builder.setModelId(modelId);
        // A null modelName is replaced with a fixed default name, so setModelName never receives
        // null from this method.
        if(modelName==null){
            modelName="mlkit-google-ocr-models";
        }
        builder.setModelName(modelName);
        builder.setModelPath(modelPath);
        // The builder is returned unbuilt, so callers can still change the values before calling
        // build.
        return builder;
    }

}
