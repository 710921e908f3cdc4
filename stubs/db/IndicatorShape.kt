// Stand-in for DivKit (Yandex) (not served): the pager indicator's IndicatorParams.Shape (a renamed internal), only the members its shapes override.
package db

abstract class IndicatorShape {
    abstract val color: Int
    abstract val itemSize: Any
}
