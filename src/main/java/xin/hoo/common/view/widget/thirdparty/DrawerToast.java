package xin.hoo.common.view.widget.thirdparty;

/**
 * Type of ToastUtils' mToast field, which nothing ever creates or uses; so it has no members.
 */
public class DrawerToast {
}
