/*
 * The start of the app here (the host's part, what a phone's launcher and screen do): starts the
 * rates replacement, launches the app from its MAIN/LAUNCHER intent under Robolectric, lets the
 * splash and the rates tab run, prints the texts the first screen shows and saves a screenshot to
 * target/start-screen.png. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package ratesserver;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.solnevik.exchangerate.AppDriver;
import com.solnevik.exchangerate.R;
import com.solnevik.exchangerate.activity.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppDriver.server();
		MainActivity main = AppDriver.launch().get();
		View screen = main.getWindow().getDecorView();
		AppDriver.waitFor(() -> main.findViewById(R.id.rmb_init_data_state_ll).getVisibility() == View.GONE);
		AppDriver.settle(500);
		for (String text : AppDriver.texts(screen)) {
			System.out.println(text);
		}
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start-screen.png");
	}
}
