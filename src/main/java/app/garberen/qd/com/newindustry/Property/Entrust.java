package app.garberen.qd.com.newindustry.Property;

/**
 * 工作台"委托"入口。委托申请页面即 applyEntrust（表单、提交 InsertKPCY_ADDLYT、拨打电话），
 * 此类沿用它的页面与绑定(applyEntrust_ViewBinding)。
 */
public class Entrust extends applyEntrust {
}
