/*
 * Steps through the first questionNum entries of the score_questions array, one per Yes or No tap.
 * Each tap logs the answer and advances current, and the dialog closes after the last question.
 */
package mbat;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mu.mobile.antivirus.R;

/**
 * Asks the score questions one after the other. The first answer marks the user as scored
 * (IS_ALREADY_SCORE and score_time, which ScoreManager reads), so the dialog is not asked again.
 */
public class ScoreDialog extends Dialog implements View.OnClickListener {
    private final String[] questions;
    /**
     * The number of questions to ask, kept within 1 and the array length. current is the 0-based
     * index of the question on screen.
     */
    private int questionNum = 1;
    private int current;
    private TextView questionView;

    public ScoreDialog(Activity activity) {
        super(activity);
        questions = activity.getResources().getStringArray(R.array.score_questions);
    }

    /**
     * Clamps to 1..questions.length: with 3 questions, 0 becomes 1 and 5 becomes 3, so onClick
     * never indexes past the array.
     */
    public void setQuestionNum(int questionNum) {
        this.questionNum = Math.max(1, Math.min(questionNum, questions.length));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before setContentView, because window features can't be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_score);
        questionView = (TextView) findViewById(R.id.tv_score_question);
        questionView.setText(questions[current]);
        findViewById(R.id.btn_score_yes).setOnClickListener(this);
        findViewById(R.id.btn_score_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap, yes or no, rewrites the flag and the time, so score_time ends up holding the
        // last answer's time.
        SpUtils.putBoolean(getContext(), "IS_ALREADY_SCORE", true);
        SpUtils.putLong(getContext(), "score_time", System.currentTimeMillis());
        // The label is the 1-based question number plus the answer: a No on the second question
        // logs "2:no".
        Analytics.getInstance().logEventLabel("score_answer",
                (current + 1) + (v.getId() == R.id.btn_score_yes ? ":yes" : ":no"));
        current++;
        if (current < questionNum) {
            questionView.setText(questions[current]);
        } else {
            dismiss();
        }
    }
}
