// Stand-in for DivKit (Yandex) (not served): the pager indicator's IndicatorParams.ItemPlacement, only as a type.
package ui.indicator;

public class ItemPlacement {
}
