/*
 * Groups CityBean lists into 22 letter-keyed buckets and makes the whole set Parcelable. Each
 * letter has its own field with a getter and setter, and there is no field for I, O, U or V.
 * writeToParcel writes the lists as typed lists in alphabetical order. The Parcel constructor
 * rebuilds them with CityBean.CREATOR in that same order, so each list is recovered correctly only
 * while both sequences match entry for entry. CityBean must be Parcelable for these calls to
 * compile.
 */
package com.garlaren.teacherlive.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CitySortBean implements Parcelable {

    /**
     * Buckets are reached only through their per-letter getters and setters. No method takes a
     * letter, so choosing a bucket from a computed character means calling the matching getter.
     */
    private List<CityBean> A;
    private List<CityBean> B;
    private List<CityBean> C;
    private List<CityBean> D;
    private List<CityBean> E;
    private List<CityBean> F;
    private List<CityBean> G;
    private List<CityBean> H;
    private List<CityBean> J;
    private List<CityBean> K;
    private List<CityBean> L;
    private List<CityBean> M;
    private List<CityBean> N;
    private List<CityBean> P;
    private List<CityBean> Q;
    private List<CityBean> R;
    private List<CityBean> S;
    private List<CityBean> T;
    private List<CityBean> W;
    private List<CityBean> X;
    private List<CityBean> Y;
    private List<CityBean> Z;

    /**
     * Getters and setters store and return the list reference itself. A list that the caller
     * changes after setting it is therefore changed inside this object too.
     */
    public List<CityBean> getA() {
        return A;
    }

    public void setA(List<CityBean> a) {
        A = a;
    }

    public List<CityBean> getB() {
        return B;
    }

    public void setB(List<CityBean> b) {
        B = b;
    }

    public List<CityBean> getC() {
        return C;
    }

    public void setC(List<CityBean> c) {
        C = c;
    }

    public List<CityBean> getD() {
        return D;
    }

    public void setD(List<CityBean> d) {
        D = d;
    }

    public List<CityBean> getE() {
        return E;
    }

    public void setE(List<CityBean> e) {
        E = e;
    }

    public List<CityBean> getF() {
        return F;
    }

    public void setF(List<CityBean> f) {
        F = f;
    }

    public List<CityBean> getG() {
        return G;
    }

    public void setG(List<CityBean> g) {
        G = g;
    }

    public List<CityBean> getH() {
        return H;
    }

    public void setH(List<CityBean> h) {
        H = h;
    }

    public List<CityBean> getJ() {
        return J;
    }

    public void setJ(List<CityBean> j) {
        J = j;
    }

    public List<CityBean> getK() {
        return K;
    }

    public void setK(List<CityBean> k) {
        K = k;
    }

    public List<CityBean> getL() {
        return L;
    }

    public void setL(List<CityBean> l) {
        L = l;
    }

    public List<CityBean> getM() {
        return M;
    }

    public void setM(List<CityBean> m) {
        M = m;
    }

    public List<CityBean> getN() {
        return N;
    }

    public void setN(List<CityBean> n) {
        N = n;
    }

    public List<CityBean> getP() {
        return P;
    }

    public void setP(List<CityBean> p) {
        P = p;
    }

    public List<CityBean> getQ() {
        return Q;
    }

    public void setQ(List<CityBean> q) {
        Q = q;
    }

    public List<CityBean> getR() {
        return R;
    }

    public void setR(List<CityBean> r) {
        R = r;
    }

    public List<CityBean> getS() {
        return S;
    }

    public void setS(List<CityBean> s) {
        S = s;
    }

    public List<CityBean> getT() {
        return T;
    }

    public void setT(List<CityBean> t) {
        T = t;
    }

    public List<CityBean> getW() {
        return W;
    }

    public void setW(List<CityBean> w) {
        W = w;
    }

    public List<CityBean> getX() {
        return X;
    }

    public void setX(List<CityBean> x) {
        X = x;
    }

    public List<CityBean> getY() {
        return Y;
    }

    public void setY(List<CityBean> y) {
        Y = y;
    }

    public List<CityBean> getZ() {
        return Z;
    }

    public void setZ(List<CityBean> z) {
        Z = z;
    }

    /**
     * Always returns 0, so no special contents flag is reported for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The alphabetical order here must equal the read order in the constructor. A new letter
        // has to be added at the same position in both places.
        dest.writeTypedList(this.A);
        dest.writeTypedList(this.B);
        dest.writeTypedList(this.C);
        dest.writeTypedList(this.D);
        dest.writeTypedList(this.E);
        dest.writeTypedList(this.F);
        dest.writeTypedList(this.G);
        dest.writeTypedList(this.H);
        dest.writeTypedList(this.J);
        dest.writeTypedList(this.K);
        dest.writeTypedList(this.L);
        dest.writeTypedList(this.M);
        dest.writeTypedList(this.N);
        dest.writeTypedList(this.P);
        dest.writeTypedList(this.Q);
        dest.writeTypedList(this.R);
        dest.writeTypedList(this.S);
        dest.writeTypedList(this.T);
        dest.writeTypedList(this.W);
        dest.writeTypedList(this.X);
        dest.writeTypedList(this.Y);
        dest.writeTypedList(this.Z);
    }

    public CitySortBean() {
    }

    /**
     * Reads the 22 lists in the order writeToParcel wrote them. Each call returns a new ArrayList,
     * so the rebuilt object shares no list instances with the sender.
     */
    protected CitySortBean(Parcel in) {
        this.A = in.createTypedArrayList(CityBean.CREATOR);
        this.B = in.createTypedArrayList(CityBean.CREATOR);
        this.C = in.createTypedArrayList(CityBean.CREATOR);
        this.D = in.createTypedArrayList(CityBean.CREATOR);
        this.E = in.createTypedArrayList(CityBean.CREATOR);
        this.F = in.createTypedArrayList(CityBean.CREATOR);
        this.G = in.createTypedArrayList(CityBean.CREATOR);
        this.H = in.createTypedArrayList(CityBean.CREATOR);
        this.J = in.createTypedArrayList(CityBean.CREATOR);
        this.K = in.createTypedArrayList(CityBean.CREATOR);
        this.L = in.createTypedArrayList(CityBean.CREATOR);
        this.M = in.createTypedArrayList(CityBean.CREATOR);
        this.N = in.createTypedArrayList(CityBean.CREATOR);
        this.P = in.createTypedArrayList(CityBean.CREATOR);
        this.Q = in.createTypedArrayList(CityBean.CREATOR);
        this.R = in.createTypedArrayList(CityBean.CREATOR);
        this.S = in.createTypedArrayList(CityBean.CREATOR);
        this.T = in.createTypedArrayList(CityBean.CREATOR);
        this.W = in.createTypedArrayList(CityBean.CREATOR);
        this.X = in.createTypedArrayList(CityBean.CREATOR);
        this.Y = in.createTypedArrayList(CityBean.CREATOR);
        this.Z = in.createTypedArrayList(CityBean.CREATOR);
    }

    /**
     * Parcel uses this to rebuild instances. newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Creator<CitySortBean> CREATOR = new Creator<CitySortBean>() {
        @Override
        public CitySortBean createFromParcel(Parcel source) {
            return new CitySortBean(source);
        }

        @Override
        public CitySortBean[] newArray(int size) {
            return new CitySortBean[size];
        }
    };
}
