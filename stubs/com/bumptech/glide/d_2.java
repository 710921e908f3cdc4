// Stand-in for DivKit (Yandex) (not served): the pager indicator's IndicatorParams.ItemSize, obfuscated into a Glide package (Glide has no such class), only as a type.
package com.bumptech.glide;

public class d_2 {
}
