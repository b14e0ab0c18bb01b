/*
 * A model handle type whose only constructor passes null to BaseHandle.
 */
package ocr.model;

import app.support.annotation.KeepAnnotation;
import app.support.runtime.BaseHandle;

@KeepAnnotation
public class ModelHandle extends BaseHandle{
    protected ModelHandle() {
        super(null);
    }
}
