/*
 * Lets a presenter receive a view of type V and release it.
 */
package basicsetup.me.com.base

interface BasePresenter <V>{
    fun setView( view: V)
    fun destroyView()
}
