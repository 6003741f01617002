/*
 * List-iterator wrapper whose transform passes each element to owner.zzb.zza and returns that
 * result; owner is fixed at construction.
 */
package mlkit.vision.encoding;

import com.google.android.gms.internal.mlkit_vision_text.zzbr;

import java.util.ListIterator;

public final class ListMappingIterator extends TransformingListIterator {
    public final zzbr owner;

    public ListMappingIterator(zzbr owner, ListIterator listIterator) {
        super(listIterator);
        // Stores the reference as given, so later changes to owner's zzb affect every transform
        // after that point.
        this.owner = owner;
    }

    @Override
    public final Object transform(Object obj) {
        return this.owner.zzb.zza(obj);
    }
}
