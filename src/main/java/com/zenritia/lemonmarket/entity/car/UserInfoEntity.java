package com.zenritia.lemonmarket.entity.car;

/**
 * The user's profile (user/getUserInfo). Passed between the personal and modify screens in a
 * Bundle; DataEntity makes it Serializable.
 */
public class UserInfoEntity extends DataEntity {
    private String name;
    private String sex;
    private String age;
    private String tel;
    private String email;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getTel() {
        return tel;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }
}
