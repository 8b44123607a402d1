// Stand-in for androidx.compose.runtime:runtime-livedata (not served): observeAsState, the one
// member the app calls. The state follows the LiveData while the composition holds it.
package androidx.compose.runtime.livedata;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class LiveDataAdapterKt {
    private LiveDataAdapterKt() {
    }

    public static <T> State<T> observeAsState(LiveData<T> liveData, T initial, Composer composer, int changed) {
        LifecycleOwner owner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        composer.startReplaceableGroup(-1577146089);
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            state = SnapshotStateKt.mutableStateOf(liveData.isInitialized() ? liveData.getValue() : initial, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(state);
        }
        composer.endReplaceableGroup();
        MutableState<T> mutableState = (MutableState<T>) state;
        EffectsKt.DisposableEffect(liveData, owner, scope -> {
            Observer<T> observer = mutableState::setValue;
            liveData.observe(owner, observer);
            return (DisposableEffectResult) () -> liveData.removeObserver(observer);
        }, composer, 72);
        return mutableState;
    }
}
