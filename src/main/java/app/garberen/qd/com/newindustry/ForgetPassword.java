/*
 * Keeps Register's flow unchanged and overrides only three hooks: the screen title, the success
 * message, and reset(), which returns "1".
 */
package app.garberen.qd.com.newindustry;

/****
 * 忘记密码/修改密码：与注册同一流程，手机号+短信验证码设置新密码
 */
public class ForgetPassword extends Register {

    @Override
    protected String titleText() {
        return "重置密码";
    }

    @Override
    protected String doneText() {
        return "密码重置成功";
    }

    @Override
    protected String reset() {
        return "1";
    }
}
