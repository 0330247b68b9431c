/*
 * Loops a GIF raw resource decoded as a Movie. Each frame is picked from elapsed uptime and scaled
 * uniformly to fit the view. setMovieResource resets the clock and asks for a new layout, and
 * onDraw keeps invalidating itself to animate.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 循环播放一个GIF动画资源(Movie)，按比例缩放到控件大小
 */
public class GifView extends View {
	private Movie mMovie;
	/**
	 * Zero means "not started yet"; the first onDraw after a reset stores the current uptime here.
	 */
	private long mMovieStart;

	public GifView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Uses a software layer so Movie.draw renders onto the view's canvas.
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public void setMovieResource(int movieResId) {
		mMovie = Movie.decodeStream(getResources().openRawResource(movieResId));
		mMovieStart = 0;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mMovie == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		// resolveSize uses the movie's own size unless the parent's measure spec limits it.
		setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec),
				resolveSize(mMovie.height(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mMovie == null) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (mMovieStart == 0) {
			mMovieStart = now;
		}
		int duration = mMovie.duration();
		// Loops by taking the remainder of elapsed time over the duration. For example, with a
		// 1200 ms duration and 2500 ms elapsed, the frame time is 100. A duration of zero always
		// shows frame 0.
		mMovie.setTime(duration > 0 ? (int) ((now - mMovieStart) % duration) : 0);
		// The smaller of the two ratios keeps the aspect ratio. For a 300x200 view and a 100x50
		// movie, min(3, 4) gives a scale of 3.
		float scale = Math.min((float) getWidth() / mMovie.width(), (float) getHeight() / mMovie.height());
		canvas.save();
		canvas.scale(scale, scale);
		// Offsets are in scaled units, so the movie is centered. With the numbers above, x = (100
		// - 100) / 2 = 0 and y = (66.7 - 50) / 2 ≈ 8.3.
		mMovie.draw(canvas, (getWidth() / scale - mMovie.width()) / 2, (getHeight() / scale - mMovie.height()) / 2);
		canvas.restore();
		// Requesting another draw every frame is what keeps the animation running.
		invalidate();
	}
}
