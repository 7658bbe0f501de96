// Stand-in for the maker's rating library (com.google.rate.RatingDialogListener), which no
// registry serves: what the rating dialog of RateUtils reports.
package com.google.rate

interface RatingDialogListener {
    fun onChangeStar(rate: Int)

    fun onSubmitButtonClicked(rate: Int, comment: String)

    fun onLaterButtonClicked()

    fun onDone()
}
