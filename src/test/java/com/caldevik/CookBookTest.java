/*
 * Checks the weekly recipe screen for a parent, a teacher and a principal login against the stub
 * server's data, and that a school with no recipes shows only the empty-list text. Each test goes
 * through cookbook, which opens the 食谱 item from the main screen and returns the rendered text
 * once the expected last entry is on it.
 */
package com.caldevik;

import static org.junit.Assert.assertTrue;

import com.caldevik.ui.cookbook.WeeklyCookBookActivity;
import com.caldevik.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The weekly recipes (grid 食谱) for each role; a tall screen shows every weekday at once. */
@Config(qualifiers = "h2000dp")
public class CookBookTest extends AppTest {

    /**
     * The caller picks last as the text the screen ends with, such as the Sunday fruit 葡萄 or the
     * empty message, so the text is read only after the recipes have finished loading.
     */
    static String cookbook(MainActivity main, String last) {
        tapItem(main, "食谱");
        WeeklyCookBookActivity book = next(WeeklyCookBookActivity.class);
        waitUntil(() -> screen(book).contains(last));
        return screen(book);
    }

    @Test
    public void aParentSeesEveryWeekdaysMealsIncludingSunday() {
        String screen = cookbook(logInParent(), "葡萄");
        assertTrue(screen, screen.contains("星期一\n早餐：\n牛奶、鸡蛋、小馒头\n午餐：\n米饭、番茄炒蛋、清炒西兰花、紫菜汤\n午点：\n苹果\n星期二\n"));
        assertTrue(screen, screen.contains("星期六\n早餐：\n牛奶、面包\n"));
        assertTrue(screen, screen.contains("星期日\n早餐：\n豆浆、蒸蛋\n午餐：\n米饭、清蒸鱼、炒菠菜、番茄蛋汤\n午点：\n葡萄"));
    }

    @Test
    public void aTeacherSeesTheRecipesOfTheClasssSchool() {
        assertTrue(cookbook(logInTeacher(), "葡萄").contains("星期三\n早餐：\n小米粥、花卷"));
    }

    @Test
    public void aPrincipalSeesTheRecipesOfTheSchool() {
        assertTrue(cookbook(logInPrincipal(), "葡萄").contains("星期五\n早餐：\n八宝粥、包子"));
    }

    @Test
    public void aSchoolWithoutRecipesShowsNone() {
        // The server's weekRecipes array is emptied before logging in, so the app loads a week
        // with no recipes at all.
        server.data().getJSONArray("weekRecipes").clear();
        assertTrue(cookbook(logInParent(), "暂无食谱").contains("暂无食谱"));
    }
}
