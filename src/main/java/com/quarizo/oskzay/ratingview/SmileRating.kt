package com.quarizo.oskzay.ratingview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Five faces in a row, from terrible (0) to great (4); a tap picks one. [selectedSmile] is
 * [NONE] (-1) until a face is picked; setting it from code does not call the listener.
 */
class SmileRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSmileySelectionListener {
        /**
         * @param smiley the picked face, [TERRIBLE]..[GREAT]
         * @param reselected true when the face was already the picked one
         */
        fun onSmileySelected(smiley: Int, reselected: Boolean)
    }

    private var listener: OnSmileySelectionListener? = null

    private val facePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.DKGRAY
    }
    private val arc = RectF()

    var selectedSmile: Int = NONE
        set(value) {
            field = if (value in TERRIBLE..GREAT) value else NONE
            invalidate()
        }

    init {
        isClickable = true
    }

    fun setOnSmileySelectionListener(listener: OnSmileySelectionListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = resolveSize((SMILES * 56 * resources.displayMetrics.density).toInt(), widthMeasureSpec)
        val height = resolveSize(width / SMILES, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        if (event.action == MotionEvent.ACTION_UP) {
            val cell = width / SMILES.toFloat()
            if (cell > 0) {
                pick((event.x / cell).toInt().coerceIn(TERRIBLE, GREAT))
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun pick(smiley: Int) {
        val reselected = smiley == selectedSmile
        selectedSmile = smiley
        listener?.onSmileySelected(smiley, reselected)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = width / SMILES.toFloat()
        val radius = minOf(cell, height.toFloat()) * 0.4f
        linePaint.strokeWidth = radius / 8f
        for (i in TERRIBLE..GREAT) {
            val cx = cell * i + cell / 2f
            val cy = height / 2f
            facePaint.color = if (i == selectedSmile) SELECTED_COLORS[i] else Color.LTGRAY
            canvas.drawCircle(cx, cy, radius, facePaint)
            canvas.drawCircle(cx - radius / 3f, cy - radius / 4f, radius / 10f, linePaint)
            canvas.drawCircle(cx + radius / 3f, cy - radius / 4f, radius / 10f, linePaint)
            // The mouth bends from a frown (0) through a straight line (2) to a smile (4).
            val bend = (i - 2) * radius / 6f
            if (bend == 0f) {
                canvas.drawLine(cx - radius / 2.5f, cy + radius / 3f, cx + radius / 2.5f, cy + radius / 3f, linePaint)
            } else {
                arc.set(cx - radius / 2.5f, cy + radius / 3f - Math.abs(bend), cx + radius / 2.5f, cy + radius / 3f + Math.abs(bend))
                canvas.drawArc(arc, if (bend > 0) 0f else 180f, 180f, false, linePaint)
            }
        }
    }

    companion object {
        const val NONE = -1
        const val TERRIBLE = 0
        const val GREAT = 4
        private const val SMILES = 5
        private val SELECTED_COLORS = intArrayOf(
            Color.rgb(0xE5, 0x39, 0x35), Color.rgb(0xFB, 0x8C, 0x00), Color.rgb(0xFD, 0xD8, 0x35),
            Color.rgb(0x7C, 0xB3, 0x42), Color.rgb(0x43, 0xA0, 0x47)
        )
    }
}
