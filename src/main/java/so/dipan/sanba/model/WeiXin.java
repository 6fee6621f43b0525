/*
 * Mutable holder for a type, an error code, a code string and a state string, with type and
 * errCode starting at 0. The no-argument constructor leaves code and state null. The
 * three-argument one sets everything except state, which only setState fills.
 */
package so.dipan.sanba.model;

public class WeiXin {
    private int type = 0;
    private int errCode = 0;
    private String code;
    private String state;

    public WeiXin() {
    }

    public String getCode() {
        return code;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setState(String state) {
        this.state = state;
    }

    public WeiXin(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }
}
