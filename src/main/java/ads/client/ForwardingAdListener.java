/*
 * Adapts an AdMetadataListener to AdMetadataListenerStub: each zzb call runs onAdMetadataChanged
 * on the wrapped listener.
 */
package ads.client;

public final class ForwardingAdListener extends AdMetadataListenerStub {
    public final AdMetadataListener listener;

    public ForwardingAdListener(AdMetadataListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zzb() {
        this.listener.onAdMetadataChanged();
    }
}
