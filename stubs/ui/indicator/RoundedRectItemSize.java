// Stand-in for DivKit (Yandex) (not served): the pager indicator's IndicatorParams.ItemSize.RoundedRect (a renamed internal), only as a type.
package ui.indicator;

public class RoundedRectItemSize {
}
