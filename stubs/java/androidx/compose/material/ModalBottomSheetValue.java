// Stand-in for Compose Material's ModalBottomSheetValue (Compose Material is not served).
package androidx.compose.material;

public enum ModalBottomSheetValue {
    Hidden,
    Expanded,
    HalfExpanded
}
