// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener under an R8 name (not in the real artifact).
package com.google.android.material.internal;

import android.view.View;
import androidx.core.view.WindowInsetsCompat;
import layout.RelativePadding;

public interface n_2 {
    WindowInsetsCompat k(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
}
