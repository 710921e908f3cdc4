// Stand-in for DivKit (Yandex) (not served): the pager indicator's IndicatorParams.ItemPlacement (a renamed internal), only as a type.
package ui.indicator;

public class GraphIterator {
}
