// Stand-in for what the (Gradle-only, Kotlin <= 1.7) kotlin-android-extensions plugin generated for
// res/layout/fragment_rating_and_review.xml: one extension property per view id that
// RatingAndReviewFragment uses. Same package, so the import
// kotlinx.android.synthetic.main.fragment_rating_and_review.* keeps compiling.
package kotlinx.android.synthetic.main.fragment_rating_and_review

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.quarizo.oskzay.R
import com.quarizo.oskzay.ratingview.SmileRating

val Fragment.ratingView: SmileRating get() = requireView().findViewById(R.id.ratingView)
val Fragment.btnContinue: Button get() = requireView().findViewById(R.id.btnContinue)
val Fragment.btnSkip: Button get() = requireView().findViewById(R.id.btnSkip)
val Fragment.raEdtComments: EditText get() = requireView().findViewById(R.id.raEdtComments)
val Fragment.txtReviewStatus: TextView get() = requireView().findViewById(R.id.txtReviewStatus)
